/*
 * Chooses one ad platform at random, weighted by a comma-separated list of name:count entries.
 * Each entry adds its platform to a list count times, and getRandomInt then draws one slot, so
 * each platform's chance is its share of all counts.
 */
package unnamed

object AdPicker {
    fun pickAd(adConfig: String?) :AdPlatform{
        LogUtil.log(this, "广告的配置：" + adConfig)
        if(adConfig == null || adConfig.isEmpty()){
            return AdPlatform.NO
        }
        // For example, an Admob entry with count 2 and a Facebook entry with count 1 fill this
        // with ADMOB, ADMOB, FACEBOOK, so Admob is drawn 2 times in 3.
        val ads = mutableListOf<AdPlatform>()
        val entries = adConfig.split(",").filter { it.isNotEmpty() }
        entries.forEach {
            val parts = it.split(":")
            if(parts.size == 2){
                val name = parts[0]
                val count = parts[1]
                // Entries with an empty part, without exactly one colon, or with a name matching
                // neither platform code add nothing; a non-integer count makes toInt throw out of
                // pickAd.
                if(name.isNotEmpty() && count.isNotEmpty() ){
                    // In Admob-only mode every other platform gets weight 0, so its range is empty
                    // and it adds no slots.
                    val weight = if(AppContext.isAdmobOnly()){
                        if(name != AdPlatform.GOOGLE_ADMOB.code){
                            "0"
                        }else{
                            count
                        }
                    }else{
                        count
                    }
                    (1..weight.toInt()).forEach {i ->
                        if(name == AdPlatform.GOOGLE_ADMOB.code){
                            ads.add(AdPlatform.GOOGLE_ADMOB)
                        }else if(name == AdPlatform.FACEBOOK.code){
                            ads.add(AdPlatform.FACEBOOK)
                        }
                    }
                }
            }
        }
        if(ads.size == 0){
            return AdPlatform.NO
        }
        // getRandomInt returns 1..size, so subtracting 1 gives a valid index 0..size-1.
        val adPlatform = ads[getRandomInt(ads.size)-1]
        LogUtil.log(this, "随机到的广告: " + adPlatform.code)
        return adPlatform;
    }

    // Returns a random value from 1 to length, both inclusive.
    fun getRandomInt(length:Int):Int{
        return (1+(Math.random()*(length-1+1))).toInt()
    }
}
