package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of sample counts from vew.get_sample_stats.
 */
public class SampleStats
{
    @Expose
    @SerializedName( "count" )
    private int count;

    @Expose
    @SerializedName( "count_scr" )
    private int countScr;

    @Expose
    @SerializedName( "vew_now" )
    private int vewNow;

    @Expose
    @SerializedName( "vew_auto" )
    private int vewAuto;

    @Expose
    @SerializedName( "min_sample_ts" )
    private long minSampleTs;

    @Expose
    @SerializedName( "max_sample_ts" )
    private long maxSampleTs;

    @Expose
    @SerializedName( "ocr_count" )
    private int ocrCount;

    @Expose
    @SerializedName( "ocr_count_scr" )
    private int ocrCountScr;

    @Expose
    @SerializedName( "ocr_cat_custom" )
    private int ocrCatCustom;

    @Expose
    @SerializedName( "ocr_cat_profanity" )
    private int ocrCatProfanity;

    @Expose
    @SerializedName( "ocr_cat_violence" )
    private int ocrCatViolence;

    @Expose
    @SerializedName( "ocr_cat_sexual_content" )
    private int ocrCatSexualContent;

    @Expose
    @SerializedName( "ocr_cat_substance_abuse" )
    private int ocrCatSubstanceAbuse;

    public int getCount()
    {
        return count;
    }

    public int getCountScr()
    {
        return countScr;
    }

    public int getVewNow()
    {
        return vewNow;
    }

    public int getVewAuto()
    {
        return vewAuto;
    }

    public long getMinSampleTs()
    {
        return minSampleTs;
    }

    public long getMaxSampleTs()
    {
        return maxSampleTs;
    }

    public int getOcrCount()
    {
        return ocrCount;
    }

    public int getOcrCountScr()
    {
        return ocrCountScr;
    }

    public int getOcrCatCustom()
    {
        return ocrCatCustom;
    }

    public int getOcrCatProfanity()
    {
        return ocrCatProfanity;
    }

    public int getOcrCatViolence()
    {
        return ocrCatViolence;
    }

    public int getOcrCatSexualContent()
    {
        return ocrCatSexualContent;
    }

    public int getOcrCatSubstanceAbuse()
    {
        return ocrCatSubstanceAbuse;
    }
}
