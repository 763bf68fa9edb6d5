/*
 * Turns a PickerMediaParameter into an ACTION_GET_CONTENT intent, and the reply back into a
 * PickerMediaResutl tagged with the same request code. createIntent must run before parseResult,
 * because the request code is kept in a field between the two calls.
 */
package yuedu.lkeasd.book.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import yuedu.lkeasd.book.entity.MediaModel;
import yuedu.lkeasd.book.entity.PickerMediaParameter;
import yuedu.lkeasd.book.entity.PickerMediaResutl;

/**
 * Asks the platform's picker for images, videos or audio, several when max is above 1.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private static final String[] mimeTypes = {"image/*", "video/*", "audio/*"};
    /**
     * Carried from createIntent to parseResult. A second launch before the first result overwrites
     * it.
     */
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        // The type is 1-based: 1 picks images, 2 videos and 3 audio. A value of 0 or above 3 falls
        // outside mimeTypes and throws.
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeTypes[input.getType() - 1])
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.getMax() > 1);
    }

    /**
     * A cancelled pick stays unpicked; an OK one holds a MediaModel per returned item.
     */
    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        PickerMediaResutl result = new PickerMediaResutl(requestCode);
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<MediaModel> data = new ArrayList<>();
            ClipData clipData = intent.getClipData();
            // A multiple selection arrives as ClipData, while a single pick may come only in
            // getData. Both are checked, ClipData first.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    data.add(new MediaModel(clipData.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                data.add(new MediaModel(intent.getData().toString()));
            }
            result.addData(data);
        }
        return result;
    }
}
