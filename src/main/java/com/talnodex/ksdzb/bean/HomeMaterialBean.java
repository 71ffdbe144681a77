/*
 * Plain holder for a material entry: an int type, a string id, a URL or path string and a list
 * position. Nothing is validated, so a null id or urlPath passes straight through.
 */
package com.talnodex.ksdzb.bean;

import com.talnodex.base.framework.BaseEntity;

public class HomeMaterialBean extends BaseEntity {

    public int type;

    public String id;

    public String urlPath;

    /**
     * Stays 0 when the three-argument constructor is used; call setPosition afterwards if the
     * entry's place matters.
     */
    public int position;

    public HomeMaterialBean(int type, String id, String urlPath) {
        this.type = type;
        this.id = id;
        this.urlPath = urlPath;
    }

    public HomeMaterialBean(int type, String id, String urlPath, int position) {
        this.type = type;
        this.id = id;
        this.urlPath = urlPath;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

}
