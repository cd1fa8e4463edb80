/*
 * Lists business types with a name, an image and a radio button, and keeps the slug of the
 * selected type. A row click stores the new slug, reports it to the presenter and rebinds every
 * row. Rebinding checks the matching row's button, and that check change calls the listener with
 * the selected slug. The presenter and Picasso are injected in the constructor from the onboarding
 * component.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.OnboardingComponent;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;

import java.util.List;

import javax.inject.Inject;

public class BusinessTypeAdapter extends RecyclerView.Adapter<BusinessTypeAdapter.BusinessTypeHolder> {

    @Inject public OnboardingBusinessTypePresenter presenter;
    @Inject public Picasso picasso;

    public List<PBusinessType> businessTypes;
    public String selectedBusinessType;
    public OnBusinessTypeClickListener clickListener;

    public BusinessTypeAdapter(OnboardingComponent injector, List<PBusinessType> businessTypes,
                               String selectedBusinessType, OnBusinessTypeClickListener clickListener) {
        this.businessTypes = businessTypes;
        this.selectedBusinessType = selectedBusinessType;
        this.clickListener = clickListener;
        injector.inject(this);
    }

    @Override
    public BusinessTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessTypeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.business_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BusinessTypeHolder holder, int position) {
        PBusinessType businessType = businessTypes.get(position);
        holder.name.setText(businessType.getName());
        picasso.load(businessType.getImageUrl()).into(holder.image);
        holder.itemView.setOnClickListener(view -> selectBusinessType(businessType, view));
        // The check listener is set before the checked state, so a row that becomes checked during
        // this bind reports the selection. A row that is already checked stays silent, because
        // setChecked fires nothing when the state does not change.
        holder.checkMark.setOnCheckedChangeListener((button, checked) -> onCheckChanged(button, checked));
        if (businessType.getSlug().equals(selectedBusinessType)) {
            holder.checkMark.setChecked(true);
        } else if (holder.checkMark.isChecked()) {
            holder.checkMark.setChecked(false);
        }
    }

    private void selectBusinessType(PBusinessType businessType, View view) {
        selectedBusinessType = businessType.getSlug();
        presenter.trackBusinessTypeSelected(businessType.getSlug());
        // A full refresh is needed so the previously selected row clears its check and the new row
        // sets it.
        notifyDataSetChanged();
    }

    private void onCheckChanged(CompoundButton button, boolean checked) {
        if (checked) {
            clickListener.onBusinessTypeClick(selectedBusinessType);
        }
    }

    @Override
    public int getItemCount() {
        return businessTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the slug's hash, so equal slugs give equal ids and different slugs can
        // collide.
        return businessTypes.get(position).getSlug().hashCode();
    }

    public String getSelectedBusinessType() {
        return selectedBusinessType;
    }

    public static class BusinessTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.radio_button) public RadioButton checkMark;

        public BusinessTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBusinessTypeClickListener {
        void onBusinessTypeClick(String businessType);
    }
}
