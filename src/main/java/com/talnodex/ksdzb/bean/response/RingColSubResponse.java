package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;

import java.util.List;

/**
 * The ring column tree: {"columns": {"cols": [{"id", "name", "type", "cols": [...], "usedTime"}]}}.
 * Top-level columns are typed (e.g. 20020002 list columns, 20040001 the "all columns" group whose
 * cols are the sub columns).
 */
public class RingColSubResponse extends BaseEntity {

    public ColumnsBean columns;

    public ColumnsBean getColumns() {
        return columns;
    }

    public static class ColumnsBean extends BaseEntity {

        public List<ColsBean> cols;

        public List<ColsBean> getCols() {
            return cols;
        }

        /**
         * A column. Sorting puts the most recently used first, so the last one is the oldest.
         */
        public static class ColsBean extends BaseEntity implements Comparable<ColsBean> {

            public String id;
            public String name;
            public String type;
            public List<ColsBean> cols;
            public long usedTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public List<ColsBean> getCols() {
                return cols;
            }

            public void setUsedTime(long usedTime) {
                this.usedTime = usedTime;
            }

            @Override
            public int compareTo(ColsBean other) {
                return Long.compare(other.usedTime, usedTime);
            }
        }
    }
}
