/*
 * Holds the items returned for one request code. isPicker stays false until addData runs. addData
 * replaces the list rather than appending to it, so after two calls only the second batch remains.
 */
package yuedu.lkeasd.book.entity;

import java.util.ArrayList;

public class PickerMediaResutl {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private boolean isPicker = false;

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addData(ArrayList<MediaModel> data) {
        isPicker = true;
        resultData.clear();
        resultData.addAll(data);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isPicker() {
        return isPicker;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

}
