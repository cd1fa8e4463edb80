/*
 * Bottom sheet that lists tax period labels passed in its arguments and reports the tapped one
 * through a SingleLineAdapter listener. setup stores the labels under "period_keys", setupDialog
 * inflates the layout, binds the RecyclerView and fills the adapter from buildPeriodItems, and
 * onDestroyView releases the bindings made there. setAdapterInterface can be called before the
 * sheet is shown because the adapter exists from construction.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.SingleLineAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherTaxPeriodDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.other_tax_period_list)
    public RecyclerView otherTaxPeriodList;
    public Unbinder unbinder;

    public SingleLineAdapter adapter = new SingleLineAdapter(R.layout.textview_center_item);

    public static OtherTaxPeriodDialogFragment setup(ArrayList<String> periodKeys) {
        OtherTaxPeriodDialogFragment otherTaxPeriodDialogFragment = new OtherTaxPeriodDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("period_keys", periodKeys);
        otherTaxPeriodDialogFragment.setArguments(arguments);
        return otherTaxPeriodDialogFragment;
    }

    public void setAdapterInterface (SingleLineAdapter.OnItemSelectedListener interfaceListener) {
        if(adapter != null) {
            adapter.setOnItemSelectedListener(interfaceListener);
        }
    }

    public final List<SingleLineAdapter.SingleLineItem> buildPeriodItems() {
        List<SingleLineAdapter.SingleLineItem> periodItems = new ArrayList<>();
        // Without arguments the list is empty; otherwise each label becomes one item whose id is
        // its position, so ["Q1", "Q2"] gives ids 0 and 1.
        if(getArguments() != null) {
            ArrayList<String> authorityKeys = getArguments().getStringArrayList("period_keys");

            for (int i = 0; i < authorityKeys.size(); i++) {
                int id = i;
                String description = authorityKeys.get(i);
                SingleLineAdapter.SingleLineItem item = new SingleLineAdapter.SingleLineItem.Builder()
                        .id(id)
                        .text(description)
                        .build();
                periodItems.add(item);
            }
        }
        return periodItems;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in setupDialog, which has to have run before the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.other_tax_period_dialog_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        otherTaxPeriodList.setLayoutManager(new LinearLayoutManager(getContext()));
        otherTaxPeriodList.setAdapter(adapter);
        // The list is built from the arguments each time the dialog is set up, so a recreated
        // sheet rebuilds it from the saved Bundle.
        adapter.submitList(buildPeriodItems());
        dialog.setContentView(view);
        setupContentView(view);
    }
}
