/*
 * Request body for paging through one ring column. The no-argument constructor and the setters
 * fill it field by field, and the three-argument constructor fills it in one call.
 */
package com.talnodex.ksdzb.bean.request;

import com.talnodex.base.framework.BaseRequest;

/**
 * One page of a ring column: column id, page number (from 0) and page size.
 */
public class RingRequest extends BaseRequest {

    public String columnId;
    public int pageNo;
    public int pageSize;

    public RingRequest() {
    }

    /**
     * pageNo counts from 0, so with pageSize 20 the third page is pageNo 2 and covers items 40 to
     * 59.
     */
    public RingRequest(String columnId, int pageNo, int pageSize) {
        this.columnId = columnId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
