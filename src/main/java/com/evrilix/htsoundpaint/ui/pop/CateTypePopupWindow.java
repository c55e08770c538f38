/*
 * A full-width popup that lists categories in a three-column grid and marks the one whose id
 * equals cateId as selected. Each category is copied into a CateTree for the adapter. The
 * selection flag is also written back onto the caller's category objects. Tapping a category calls
 * refreshData on the hosting GradeReadActivity with that id, so the activity passed in must be a
 * GradeReadActivity or the tap throws ClassCastException.
 */
package com.evrilix.htsoundpaint.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.activity.GradeReadActivity;
import com.evrilix.htsoundpaint.ui.adapter.CateTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CateTypePopupWindow extends PopupWindow {

    public CateTypePopupWindow(AppCompatActivity activity, List<CateRes.Category> cateList, int cateId) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_catetype, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and giving it a non-null background lets it be dismissed by a
        // touch outside or by the back key.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        // The root of pop_catetype must have a background, or this call throws. An alpha of 100
        // out of 255 makes that background partly see-through.
        view.getBackground().setAlpha(100);

        RecyclerView catetypeRecyclerview = view.findViewById(R.id.catetype_recyclerview);
        CateTypeAdapter adapter = new CateTypeAdapter();
        // The adapter shows CateTree nodes, so each category is handed over as one.
        List<CateTree> cateTypes = new ArrayList<>();
        for (CateRes.Category category : cateList) {
            // Selection is matched by id. If no category matches, none is selected; if several
            // share the id, all of them are.
            if (cateId == category.getCateid()) {
                category.setSel(true);
            } else {
                category.setSel(false);
            }
            CateTree cateType = new CateTree();
            cateType.setCateid(category.getCateid());
            cateType.setName(category.getName());
            cateType.setSelected(category.isSel());
            cateTypes.add(cateType);
        }
        adapter.setItems(cateTypes);
        catetypeRecyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        catetypeRecyclerview.setAdapter(adapter);
        // Picking a category switches the screen to it; its mode 3 response dismisses this popup.
        adapter.setViewEventListener((action, cateType, position, v) -> ((GradeReadActivity) activity).refreshData(cateType.getCateid()));
    }
}
