package com.bytedance.msdk.support;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.FaceScanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalogue of the face functions (1 rejuvenation, 2 expression change, 3 animal prediction,
 * 4 AI cut-out) plus the flag telling whether a function was opened in full mode.
 */
public class FaceFunctionCatalog {
    private static final int[] FACE_SCAN_IDS = {1, 2, 3};
    private static final int CUT_OUT_ID = 4;
    /** Card title of each function id (index = id). */
    private static final int[] TITLES = {0, R.string.face_fun_rejuvenation, R.string.face_fun_emotion,
            R.string.face_fun_animal, R.string.face_fun_matting};
    private static volatile FaceFunctionCatalog instance;

    /** Whether the current face function was opened in full mode. */
    public boolean openedFull;

    public static FaceFunctionCatalog getInstance() {
        if (instance == null) {
            synchronized (FaceFunctionCatalog.class) {
                if (instance == null) {
                    instance = new FaceFunctionCatalog();
                }
            }
        }
        return instance;
    }

    /** The face function cards; with faceScanOnly only those that scan a face (no cut-out). */
    public List<FaceScanBean> getFunctionCards(boolean faceScanOnly) {
        List<FaceScanBean> list = new ArrayList<>();
        for (int id : FACE_SCAN_IDS) {
            list.add(card(id));
        }
        if (!faceScanOnly) {
            list.add(card(CUT_OUT_ID));
        }
        return list;
    }

    /** A grid card: its title, no description or icon, square layout. */
    private static FaceScanBean card(int id) {
        return new FaceScanBean(TITLES[id], 0, id, 0, 0, TITLES[id]);
    }

    /** Sets the opened-in-full-mode flag. */
    public void setOpenedFull(boolean openedFull) {
        this.openedFull = openedFull;
    }
}
