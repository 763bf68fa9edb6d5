/*
 * Carries the options for a media picker: the media type, the minimum and maximum number of items,
 * a request code and a list of preselected items. The setters can be chained because each one
 * returns the same instance. The class is Parcelable. writeToParcel writes the type, min and max,
 * and CREATOR rebuilds an instance through the protected Parcel constructor, which reads those
 * values back in the same order.
 */
package yuedu.lkeasd.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaParameter implements Parcelable {
    public static final String PICKER_MEDIA_DATA = "PickerMedia";
    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int RESULT_OK = 1000;
    public static final int DEFAULT_REQUEST_CODE = 1001;

    public static final Parcelable.Creator<PickerMediaParameter> CREATOR = new Parcelable.Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel source) {
            return new PickerMediaParameter(source);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };
    /**
     * The defaults are pictures, exactly one item (min 1, max 1) and request code 1001.
     */
    private int type = TYPE_PICTURE;
    private int min = 1;
    private int max = 1;
    private int requestCode = DEFAULT_REQUEST_CODE;

    private final ArrayList<MediaModel> pickerData = new ArrayList<>();

    public PickerMediaParameter() {
    }

    /**
     * Reads the type, then min, then max, which matches the order in writeToParcel. If either
     * order changes, the values land in the wrong fields.
     */
    protected PickerMediaParameter(Parcel in) {
        this.type = in.readInt();
        this.min = in.readInt();
        this.max = in.readInt();
    }

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes through it shows up in this
     * object.
     */
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    /**
     * Each setter returns this, so calls chain; for example, new
     * PickerMediaParameter().video().max(9) asks for up to nine videos with min still 1.
     */
    public PickerMediaParameter picture() {
        this.type = TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        this.type = TYPE_VIDEO;
        return this;
    }

    public PickerMediaParameter audio() {
        this.type = TYPE_AUDIO;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    /**
     * Replaces the current items with data's elements instead of appending to them. A null list
     * throws from addAll.
     */
    public PickerMediaParameter pickerData(List<MediaModel> data) {
        pickerData.clear();
        pickerData.addAll(data);
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
    }
}
