/*
 * Filter record with an id, a display name and a path, each exposed through a getter and a setter.
 */
package com.talnodex.ksdzb.freestyle;

/**
 * A camera filter (greenDAO table "FilterBean", auto-increment id): name and resource path.
 */
public class FilterBean {

    /**
     * id is a boxed Long, so it can be null before the row is stored. The three-argument
     * constructor takes it exactly as given.
     */
    public Long id;
    public String name;
    public String path;

    public FilterBean() {
    }

    public FilterBean(Long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
