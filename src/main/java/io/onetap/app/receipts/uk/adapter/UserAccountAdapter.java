/*
 * Lists user accounts in a RecyclerView and reports a tapped account to an
 * AccountSelectionListener. Each row is inflated from one layout into an AccountHolder whose views
 * ButterKnife binds at construction. onBindViewHolder fills the row from the account at that
 * position and installs a click handler that hands the same list entry to the listener.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PUserAccount;
import io.onetap.app.receipts.uk.util.TextUtils;

import java.util.List;

public class UserAccountAdapter extends RecyclerView.Adapter<UserAccountAdapter.AccountHolder> {

    /**
     * The caller's list reference is kept and read on every count, bind and click.
     */
    public List<PUserAccount> accounts;
    public AccountSelectionListener listener;

    public interface AccountSelectionListener{
        void onAccountSelected(PUserAccount account);
    }

    public UserAccountAdapter(AccountSelectionListener listener, List<PUserAccount> accounts) {
        this.listener = listener;
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_user_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        holder.bind(accounts.get(position));
        // The handler looks up accounts at the position captured here when it fires.
        holder.itemView.setOnClickListener((view) -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {
        // listener is called without a null check, so the constructor must receive a non-null
        // listener.
        listener.onAccountSelected(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class AccountHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.email)
        public TextView email;

        public AccountHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns image, name and email through the binding class; bind depends on these
            // fields being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(PUserAccount account){
            // When TextUtils.isEmpty reports the name empty, the name line is hidden and only the
            // email shows.
            name.setVisibility(TextUtils.isEmpty(account.getName()) ? View.GONE : View.VISIBLE);
            name.setText(account.getName());
            email.setText(account.getEmail());
            // An empty image URL becomes a null load, so Picasso sets the avatar placeholder
            // rather than fetching, which also replaces any image left from a recycled row.
            Picasso.get().load(TextUtils.isEmpty(account.getImageUrl())?
                            null : account.getImageUrl())
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .into(image);
        }
    }
}
