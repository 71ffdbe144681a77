/*
 * Holds a request's URL, callback and options set through chainable setters, and derives a hash
 * key from the URL, ids, type, secure flag and name.
 */
package com.bytedance.msdk.support;

public class RequestParams {
    public RequestCallback callback;
    public boolean secure;
    public String name;
    public boolean enabled;
    public String url;
    public int[] ids;
    public int type;

    public RequestParams(String url, RequestCallback callback) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * Only those five values feed the hash, so callback and enabled do not change it; a null name
     * is appended as the text "null".
     */
    public String toString2() {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""))
                .append(getUrl())
                .append(StringDecoder.decode(""))
                .append(idsToString())
                .append(StringDecoder.decode(""))
                .append(getType())
                .append(StringDecoder.decode(""))
                .append(isSecure())
                .append(StringDecoder.decode(""))
                .append(getName());
        return HashUtil.hash(stringBuilder.toString());
    }

    public boolean isSecure() {
        return secure;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Keeps the given array itself rather than a copy, so later changes to it affect idsToString
     * and the hash.
     */
    public RequestParams setIds(int... ids) {
        this.ids = ids;
        return this;
    }

    /**
     * Example: ids {3, 7, 9} builds ",3,7,9", and deleting the first character leaves "3,7,9";
     * null or empty ids give an empty string.
     */
    public String idsToString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                stringBuilder.append(',').append(id);
            }
            stringBuilder.deleteCharAt(0);
        }
        return stringBuilder.toString();
    }

    public RequestParams setType(int type) {
        this.type = type;

        return this;
    }

    public String getUrl() {
        return url;
    }

    public RequestParams setName(String name) {
        this.name = name;

        return this;
    }

    public RequestParams setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }
}
