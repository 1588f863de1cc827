/*
 * Gson-mapped task progress record behind TaskData; the counts arrive and are returned as strings
 * with no parsing. The guide flag is kept as raw text and turned into a boolean only when it is
 * read.
 */
package chat.rocket.android.directory.http;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TaskStateDTO implements TaskData {
    @SerializedName("total")
    private String total;
    @SerializedName("finishedCount")
    private String finishedCount;
    @SerializedName("energyCount")
    private String energyCount;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("hideNav")
    public String hideNav;

    @Override
    public String getTotal() {
        return total;
    }

    @Override
    public String getFinishedCount() {
        return finishedCount;
    }

    @Override
    public String getEnergyCount() {
        return energyCount;
    }

    @Override
    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public void setFinishedCount(String finishedCount) {
        this.finishedCount = finishedCount;
    }

    @Override
    public void setEnergyCount(String energyCount) {
        this.energyCount = energyCount;
    }

    @SerializedName("needGuide")
    private String needGuide;

    @SerializedName("guideType")
    private String guideType;

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public void setNeedGuide(String needGuide) {
        this.needGuide = needGuide;
    }

    /**
     * True only for the exact text "1"; null, "0", "true" or any other value reads as false, and
     * TextUtils.equals also accepts a null field.
     */
    public boolean isNeedGuide() {
        return TextUtils.equals(needGuide, "1");
    }

    /**
     * Delegates to isNeedGuide so both accessors always agree.
     */
    @Override
    public boolean getNeedGuide() {
        return isNeedGuide();
    }

}
