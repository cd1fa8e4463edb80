/*
 * Shows a placeholder image, title and description chosen by a State value. newInstance turns the
 * state into three resource ids stored as ints in the arguments, and onCreateView binds the views
 * and fills them from those ids. Only the ids, not the State itself, are kept for when the system
 * recreates the fragment.
 */
package io.onetap.app.receipts.uk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class EmptyScreenFragment extends Fragment {
    @BindView(R.id.empty_image) public ImageView emptyImage;
    @BindView(R.id.empty_title) public TextView emptyTitle;
    @BindView(R.id.empty_description) public TextView emptyDescription;

    /**
     * Each constant pairs a drawable with title and description string resources, and newInstance
     * reads them through the static getters.
     */
    public enum State {
        RECEIPT(R.drawable.ic_tablet_receipt_empty,
                R.string.no_receipt_selected_title,
                R.string.no_receipt_selected_description),

        CATEGORY(R.drawable.ic_tablet_category_empty,
                R.string.no_category_selected_title,
                R.string.no_category_selected_description),

        EMPTY(R.drawable.temp_no_item_icn,
                R.string.no_item_selected_title,
                R.string.no_item_selected_description);

        public int imageId;
        public int titleRes;
        public int descriptionRes;

        /**
         * The third parameter is stored in descriptionRes.
         */
        State(int imageId, int titleRes, int descriptionId) {
            this.imageId = imageId;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionId;
        }

        public static int getImageId(State state) {
            return state.imageId;
        }

        public static int getTitleRes(State state) {
            return state.titleRes;
        }

        public static int getDescriptionRes(State state) {
            return state.descriptionRes;
        }
    }

    /**
     * The argument keys "image_id", "title" and "description" must match the ones read in
     * onCreateView.
     */
    public static EmptyScreenFragment newInstance(State state) {
        EmptyScreenFragment fragment = new EmptyScreenFragment();

        Bundle arguments = new Bundle();

        arguments.putInt("image_id", State.getImageId(state));
        arguments.putInt("title", State.getTitleRes(state));
        arguments.putInt("description", State.getDescriptionRes(state));

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty_screen, container, false);
        ButterKnife.bind(this, view);

        // The views are bound first, since the fields are empty until ButterKnife.bind sets them;
        // getString turns the stored ids into text.
        emptyImage.setImageResource(getArguments().getInt("image_id"));
        emptyTitle.setText(getString(getArguments().getInt("title")));
        emptyDescription.setText(getString(getArguments().getInt("description")));

        return view;
    }
}
