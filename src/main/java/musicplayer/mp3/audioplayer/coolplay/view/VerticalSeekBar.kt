/*
 * Draws a vertical slider with a themed filled line rising from the bottom margin, a gray line
 * above it up to the top margin, optional tick marks, a title centred in the bottom margin, and a
 * thumb from a vector drawable. Touch drives it: ACTION_DOWN selects the thumb, which turns it
 * gray and shows a bubble with the value above it; ACTION_MOVE maps the finger's y to a value
 * through changeValue and notifies changeListner; ACTION_UP clears the selection. onDraw
 * recomputes lineHeight and lineMarginLeft from the current size on every pass, and changeValue
 * uses the lineHeight kept from the latest draw.
 */
package musicplayer.mp3.audioplayer.coolplay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import androidx.core.content.ContextCompat
import unnamed.DisplayUtils
import androidx.core.graphics.drawable.DrawableCompat

import kotlin.properties.Delegates

class VerticalSeekBar : View {
    /**
     * Only this constructor assigns the three notNull color properties; until one is assigned,
     * reading it throws.
     */
    constructor(context: Context) : super(context){
        trackColor = context.resources.getColor(R.color.colorPrimaryDark)
        unTrackColor=context.resources.getColor(R.color.colorProgress)
        titleColor=context.resources.getColor(R.color.gray3)
    }
    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context,attrs: AttributeSet?,defaultAttr:Int) : super(context, attrs, defaultAttr)
    var lineHeight = 0//整体高度
    var max = 0//进度条最大值
    var min = 0//进度条最小值
    var progress = 0//当前进度
    var circleSelected=false//当前是否选中圆点
    var changeListner: OnValueChangeListener? = null
    var title:String?=null
    var changeID:String?=null
    val dp10=DisplayUtils.dpToPx(10f).toFloat()//dp转px
    val dp20=DisplayUtils.dpToPx(20f).toFloat()//dp转px
    val dp30=DisplayUtils.dpToPx(30f).toFloat()//dp转px
    val dp40=DisplayUtils.dpToPx(40f).toFloat()//dp转px
    val mPaint = Paint()//通过画笔绘制
    var dividerEnable:Boolean=false
    /**
     * Value step per tick: with min 0, max 100 and interVal 2, onDraw splits the track into 50
     * steps.
     */
    var interVal=2
    var minDividerWidth=dp20//最小分割线宽度
    var maxDividerWidth=dp40//最大分割线宽度
    /**
     * Only a starting value; onDraw replaces it with the larger of half the widest tick and half
     * the view width, which centres the track in any view wider than maxDividerWidth.
     */
    var lineMarginLeft =maxDividerWidth/2//进度条中心横坐标
    /**
     * The title text is centred vertically inside this bottom margin.
     */
    val lineMarginBottom=dp40.toInt()
    val lineMarginTop=dp20.toInt()
    val circleRadius=DisplayUtils.dpToPx(8f)
    var trackColor: Int by Delegates.notNull()
    var unTrackColor: Int by Delegates.notNull()
    var titleColor: Int by Delegates.notNull()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i("onLayout", "高度measuredHeight:" + measuredHeight + " height:" + height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i("测量","宽度："+MeasureSpec.getSize(widthMeasureSpec)+" 高度："+MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.i("onSizeChanged", "高度 measuredHeight:" + measuredHeight + " height:" + height + " h:" + h)
    }

    /**
     * 绘制方法
     */
    override fun onDraw(canvas: Canvas) {
        Log.i("onDraw", "高度measuredHeight:" + measuredHeight + " height:" + height)
        // Track length in px between the two margins; with height 300, top margin 20 and bottom
        // margin 40 it is 240.
        lineHeight = height-lineMarginBottom-lineMarginTop
        lineMarginLeft=Math.max(maxDividerWidth.toInt()/2,width/2).toFloat()//圆点左右缩进
        // Fraction of the track that is filled; min 0, max 100 and progress 75 give 0.75.
        val percentage =(progress - min) *1.0f / (max - min)//当前百分比
        Log.i("DragVerticalProgressBar", lineHeight.toString())
        //画竖直有分度值的进度条
        //分割线
        if (dividerEnable==true){
            mPaint.color=Color.GRAY
            val count=(max-min)/interVal
            // Draws count-1 ticks at (i+1)/count of the track measured up from its bottom, leaving
            // out both ends; with count 50 that makes 49 ticks.
            for(i in 0..count-2){
                val y=lineHeight.toFloat()+lineMarginTop-lineHeight*1.0f/count*(i+1)
                // Ticks where i is a multiple of interVal are wide, so with interVal 2 the wide
                // ones fall on i 0, 2, 4 and so on.
                if (i%interVal!=0){
                    canvas.drawLine(lineMarginLeft-minDividerWidth/2f,y,lineMarginLeft+minDividerWidth/2f,y,mPaint)
                }else{
                    canvas.drawLine(lineMarginLeft-maxDividerWidth/2f,y,lineMarginLeft+maxDividerWidth/2f,y,mPaint)
                }
            }
        }

        val title=this.title
        if (title!=null) {
            //标题文字
            mPaint.color = App.theme().resolveColor(R.color.gray)
            mPaint.textSize = DisplayUtils.spToPx(12f).toFloat()//文字大小
            val textLength = mPaint.measureText(title)
            // Half of |ascent+descent| moves the baseline down so the middle of the glyphs sits on
            // the target y, which here is the middle of the bottom margin.
            val dy = Math.abs(mPaint.ascent() + mPaint.descent()) / 2//居中Y值
            val y = height-lineMarginBottom/2 + dy
            canvas.drawText(title, lineMarginLeft - textLength / 2, y, mPaint)
        }


        //当前进度
        val currentProgress=lineHeight * percentage
        mPaint.color = ContextCompat.getColor(context,App.theme().getThemeColor())
        mPaint.strokeWidth = DisplayUtils.dpToPx(4f).toFloat()
        // The filled part rises currentProgress px from the track bottom; with lineHeight 240 and
        // percentage 0.75 it is 180 px tall.
        canvas.drawLine(lineMarginLeft, height-lineMarginBottom.toFloat(), lineMarginLeft, height-lineMarginBottom.toFloat()-currentProgress, mPaint)//画出当前进度

        //背景线
        mPaint.strokeWidth = DisplayUtils.dpToPx(3f).toFloat()
        mPaint.color =App.theme().resolveColor(R.color.gray2)
        // The gray line covers the rest of the track, from the top of the filled part up to
        // lineMarginTop.
        canvas.drawLine(lineMarginLeft, height-lineMarginBottom.toFloat()-currentProgress, lineMarginLeft, 0 + lineMarginTop.toFloat(), mPaint)

        val drawable = ContextCompat.getDrawable(context,R.drawable.vector_seekbar_thumb)!!
        var converted = DrawableCompat.wrap(drawable)
        // mutate gives this drawable its own state, so tinting it leaves other uses of the same
        // resource unchanged.
        converted = converted.mutate()
        DrawableCompat.setTint(converted, ContextCompat.getColor(context,App.theme().getThemeColor()))

        //画出draw
        if (circleSelected==true){
            DrawableCompat.setTint(converted, ContextCompat.getColor(context,R.color.gray1))
        }
        // On every draw the thumb is rendered at its intrinsic size into a new bitmap and then
        // copied onto the canvas.
        var mBitmap = Bitmap.createBitmap(converted.intrinsicWidth, converted.intrinsicHeight, Bitmap.Config.ARGB_8888)
        var mCanvas = Canvas(mBitmap)
        converted.setBounds(0, 0, mCanvas.width, mCanvas.height)
        converted.draw(mCanvas)
        val src=Rect(0,0,mBitmap.width,mBitmap.height)
        val roundLeft=(lineMarginLeft - mBitmap.width / 2).toInt()//圆点left
        // The thumb is centred on the top of the filled part, so it rides the boundary between the
        // two lines.
        val roundTop=(height-lineMarginBottom.toFloat()-currentProgress - mBitmap.height / 2).toInt()//圆点top
        val roundRight=(lineMarginLeft + mBitmap.width / 2).toInt()
        val roundBottom=(height-lineMarginBottom.toFloat()-currentProgress + mBitmap.height / 2).toInt()
        val dst=Rect(roundLeft,roundTop ,roundRight,roundBottom)
        canvas.drawBitmap(mBitmap,src,dst, mPaint)
        if (circleSelected==true){
            //拖动显示对话框
            val drawable = ContextCompat.getDrawable(context,R.drawable.vector_dialog)!!
            var converted = DrawableCompat.wrap(drawable)
            converted = converted.mutate()
            var dialogBitmap = Bitmap.createBitmap(converted.intrinsicWidth, converted.intrinsicHeight, Bitmap.Config.ARGB_8888)
            var mCanvas = Canvas(dialogBitmap)
            converted.setBounds(0, 0, mCanvas.width, mCanvas.height)
            converted.draw(mCanvas)
            val src=Rect(0,0,dialogBitmap.width,dialogBitmap.height)
            val roundLeft=(lineMarginLeft - dialogBitmap.width / 2).toInt()//对话框left
            // The bubble sits right above the thumb, with its bottom edge half a thumb height
            // above the thumb centre.
            val roundTop=(height-lineMarginBottom.toFloat()-currentProgress - mBitmap.height / 2-dialogBitmap.height).toInt()//对话框top
            val roundRight=(lineMarginLeft + dialogBitmap.width / 2).toInt()
            val roundBottom=(height-lineMarginBottom.toFloat()-currentProgress - mBitmap.height / 2).toInt()
            val dst=Rect(roundLeft,roundTop ,roundRight,roundBottom)
            canvas.drawBitmap(dialogBitmap,src,dst, mPaint)
            //拖动对话框文字
            mPaint.textSize = DisplayUtils.spToPx(12f).toFloat()//文字大小
            // mPaint still holds the gray2 color set for the background line, so the value text is
            // drawn in that color.
            val textLength = mPaint.measureText(progress.toString())
            val dy = Math.abs(mPaint.ascent() + mPaint.descent()) / 2//居中Y值
            // The baseline is centred on a point 4 dp above the bubble's bottom edge.
            val y = height-lineMarginBottom.toFloat()-currentProgress - mBitmap.height / 2-dy-DisplayUtils.dpToPx(4f)
            canvas.drawText(progress.toString(), lineMarginLeft - textLength / 2, y, mPaint)
        }
        super.onDraw(canvas)
    }

    /**
     * 触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A press anywhere in the view selects the thumb, but the value changes only on moves, so
        // a tap without moving leaves progress unchanged.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                circleSelected=true
                postInvalidate()//重绘
            }
            MotionEvent.ACTION_MOVE -> {
                changeValue(event.y)
            }
            MotionEvent.ACTION_UP -> {
                circleSelected=false
                postInvalidate()//重绘
            }
        }
        // Returning true for every event claims the whole gesture, so the later MOVE and UP events
        // keep coming here.
        return true
    }

    /**
     * 根据触摸的位置改变值
     */
    private fun changeValue(eventY: Float) {
        // The track's top (eventY lineMarginTop) maps to max and its bottom (lineMarginTop +
        // lineHeight) to min. With min 0, max 100, lineMarginTop 20 and lineHeight 240, eventY 80
        // gives 75. lineHeight is 0 until the first onDraw.
        val progress = max - ((eventY - lineMarginTop) / lineHeight * (max - min)).toInt()
        // The check compares the unclamped value, so moves beyond either end still pass it each
        // time and call onValueChanged again with the same clamped value.
        if (this.progress != progress) {
            this.progress = progress
            // Clamps to min..max when the finger is above the top margin or below the track
            // bottom.
            if(this.progress>max) this.progress=max
            else if(this.progress<min) this.progress=min
            Log.i("ACTION_MOVE",eventY.toString()+" "+ lineHeight.toString()+" "+this.progress.toString())
            changeListner?.onValueChanged(changeID, this.progress)
            postInvalidate()//重绘
        }
    }

    /**
     * 接口值改变监听器
     */
    interface OnValueChangeListener {
        /**
         * 当值改变
         */
        fun onValueChanged(id:String?,value: Int)
    }
}
