/*
 * Draws three vertical stroke bars at one sixth, one half and five sixths of the view width, each
 * as tall as a fraction of the view height set through setYValues. The paint uses the theme's
 * resolved white, and the Tintable hook tint resolves it again and redraws when the theme changes.
 */
package musicplayer.mp3.audioplayer.coolplay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import unnamed.DisplayUtils
import com.bilibili.magicasakura.widgets.Tintable

class PlayingImgView(context: Context?, attrs: AttributeSet?) : View(context, attrs),Tintable {
    val paint=Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        paint.style=Paint.Style.STROKE
        paint.color=App.theme().resolveColor(R.color.white)
        paint.strokeWidth=DisplayUtils.dpToPx(1f).toFloat()
    }

    var y1=0.5f
    var y2=0.8f
    var y3=0.3f
    fun setYValues(y1:Float,y2:Float,y3:Float){
        this.y1=y1
        this.y2=y2
        this.y3=y3
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each bar starts 10 px above the bottom edge and rises height*y; with height 100 and y1
        // 0.5 it runs from y 90 up to y 40.
        canvas.drawLine(width/6f,height-10f,width/6f,height-10f-height*y1,paint)
        canvas.drawLine(width/6f*3,height-10f,width/6f*3,height-10f-height*y2,paint)
        canvas.drawLine(width/6f*5,height-10f,width/6f*5,height-10f-height*y3,paint)
    }

    override fun tint() {
        paint.color=App.theme().resolveColor(R.color.white)
        invalidate()
    }
}
