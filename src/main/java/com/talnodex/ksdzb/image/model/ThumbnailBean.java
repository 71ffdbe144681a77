/*
 * Holds one thumbnail entry (name, time, enabled flag, position, Uri and type) and carries it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must write and
 * read the six fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.talnodex.ksdzb.image.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ThumbnailBean implements Parcelable{

    //缩略图名称
    public String name;
    public long time;
    public boolean enabled=false;
    //当前缩略图的位置
    public int position=0;
    public Uri uri;
    public int type=0;
    public ThumbnailBean(){

    }


    public Uri getUri(){
        return uri;
    }
    public int getType(){
        return  type;
    }

    public String getName() {
        return name;
    }
    @Override
    public void writeToParcel(Parcel dest, int i) {

        dest.writeString(this.name);
        dest.writeLong(this.time);
        // A boolean is stored as the int 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.enabled?1:0);
        // The uri must be set before parceling, because toString is called on it directly.
        dest.writeString(this.uri.toString());
        dest.writeInt(this.position);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(int type) {
        this.type=type;
    }

    public void setName(String name) {
        this.name=name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUri(Uri uri) {
        this.uri=uri;
    }

    public static final Creator<ThumbnailBean> CREATOR = new Creator<ThumbnailBean>() {
        @Override
        public ThumbnailBean createFromParcel(Parcel source) {
            return new ThumbnailBean(source);
        }

        @Override
        public ThumbnailBean[] newArray(int size) {
            return new ThumbnailBean[size];
        }
    };
    public ThumbnailBean(Parcel in){

        // The read order mirrors writeToParcel exactly; reordering either side corrupts every
        // field after the change.
        this.name=in.readString();
        this.time=in.readLong();
        this.enabled=in.readInt()==1;
        this.uri=Uri.parse(in.readString());
        this.position=in.readInt();
        this.type=in.readInt();
    }

    public void setPosition(int i) {
        this.position=i;

    }
}
