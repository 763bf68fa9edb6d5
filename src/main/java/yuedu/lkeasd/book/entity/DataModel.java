/*
 * Category entry that LitePal can persist through LitePalSupport and that can travel through an
 * Android Parcel. getData builds five fixed categories, types 0 to 4, each with an icon resource
 * id and a label. All five share one empty DocumentModel list, so a document added to one
 * category's mModels shows up in every one of them. Only type, img and title are written to and
 * read from a Parcel, so an instance rebuilt from a Parcel has mModels null.
 */
package yuedu.lkeasd.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import yuedu.lkeasd.book.R;

public class DataModel extends LitePalSupport implements Parcelable {
    public int type;
    public Integer img;
    public String title;
    public List<DocumentModel> mModels;

    public DataModel(int type,Integer img, String title, List<DocumentModel> mModels) {
        this.type = type;
        this.img = img;
        this.title = title;
        this.mModels = mModels;
    }

    /**
     * type stays 0 with this constructor.
     */
    public DataModel(Integer img, String title, List<DocumentModel> mModels) {
        this.img = img;
        this.title = title;
        this.mModels = mModels;
    }

    public static List<DataModel> getData(){
        List<DataModel> models = new ArrayList<>();
        List<DocumentModel> models1 = new ArrayList<>();
        models.add(new DataModel(0,R.mipmap.word_icon,"word查看",models1));
        models.add(new DataModel(1,R.mipmap.ppt_icon,"PPT查看",models1));
        models.add(new DataModel(2,R.mipmap.pdf_icon,"PDF查看",models1));
        models.add(new DataModel(3,R.mipmap.txt_icon,"TXT查看",models1));
        models.add(new DataModel(4,R.mipmap.epub_icon,"epub查看",models1));
        return models;
    }

    protected DataModel(Parcel in) {
        type = in.readInt();
        // A marker byte comes before img: 0 means null and 1 means an int follows. The read order
        // (type, marker, img, title) must match writeToParcel exactly, or every later field is
        // misread.
        if (in.readByte() == 0) {
            img = null;
        } else {
            img = in.readInt();
        }
        title = in.readString();
    }

    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        if (img == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(img);
        }
        parcel.writeString(title);
    }
}
