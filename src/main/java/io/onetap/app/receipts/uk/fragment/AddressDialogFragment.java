/*
 * Dialog for editing a postal address, opened with its current values as string arguments under
 * the EXTRA_KEY names. onCreateDialog injects the ProfilePresenter, fills the fields and, when the
 * presenter allows, shows a state spinner holding only the stored state or a placeholder.
 * setStates later swaps in the full state list. OK sends the edited values and the chosen state to
 * ProfilePresenter.onAddressChanged, and both buttons dismiss.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;
import io.onetap.app.receipts.uk.presentation.model.PState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressDialogFragment extends DialogFragment {

    public static final String STREET_EXTRA_KEY = "street";
    public static final String SECOND_STREET_EXTRA_KEY = "secondStreet";
    public static final String SUBURB_EXTRA_KEY = "suburb";
    public static final String CITY_EXTRA_KEY = "city";
    public static final String STATE_EXTRA_KEY = "state";

    @Inject
    public ProfilePresenter profilePresenter;

    @BindView(R.id.street_one)
    public EditText streetOne;
    @BindView(R.id.street_two)
    public EditText streetTwo;
    @BindView(R.id.suburb)
    public EditText suburb;
    @BindView(R.id.city)
    public EditText cityView;
    @BindView(R.id.state_spinner)
    public Spinner stateSpinner;

    /**
     * states stays null until setStates runs. stateNames is the list the spinner adapter displays,
     * so it is changed in place rather than replaced.
     */
    public List<PState> states;
    public List<String> stateNames = new ArrayList<>();
    public ArrayAdapter<String> stateAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((ProfileActivity) getActivity()).getComponent().inject(this);
        LayoutInflater i = getActivity().getLayoutInflater();
        View view = i.inflate(R.layout.dialog_address, null);
        ButterKnife.bind(this, view);
        // Arguments are required: a fragment created without them throws NullPointerException on
        // the first getString.
        Bundle bundle = getArguments();

        String userStreet = bundle.getString(STREET_EXTRA_KEY);
        String userSecondStreet = bundle.getString(SECOND_STREET_EXTRA_KEY);
        String userSuburb = bundle.getString(SUBURB_EXTRA_KEY);
        String userState = bundle.getString(STATE_EXTRA_KEY);
        String userCity = bundle.getString(CITY_EXTRA_KEY);

        streetOne.setText(userStreet);
        streetTwo.setText(userSecondStreet);
        cityView.setText(userCity);

        if(profilePresenter.isStateVisible()) {
            stateSpinner.setVisibility(View.VISIBLE);

            // Until setStates supplies real states, the spinner shows one entry: the stored state,
            // or the select-a-state text when none was stored.
            if(userState == null) {
                userState = getActivity().getString(R.string.select_a_state);
            }

            stateNames.add(userState);
            stateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, stateNames);
            stateSpinner.setAdapter(stateAdapter);
        }

        suburb.setVisibility(profilePresenter.isSuburbVisible() ? View.VISIBLE : View.GONE);
        suburb.setText(userSuburb);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.address)
                .setNegativeButton(R.string.cancel, (dialog, which) -> onAddressCancelled(dialog, which))
                .setPositiveButton(R.string.ok, (dialog, which) -> onAddressConfirmed(dialog, which))
                .setView(view)
                .create();
    }

    /**
     * Needs onCreateDialog to have run, since it uses the bound spinner and the arguments. It
     * shows the spinner even when isStateVisible is false. It reuses any existing adapter, because
     * that adapter displays stateNames directly.
     */
    public void setStates(List<PState> states) {
        this.states = states;
        stateNames.clear();

        for(PState pState : states) {
            stateNames.add(pState.getName());
        }

        stateSpinner.setVisibility(View.VISIBLE);

        if(stateAdapter != null) {
            stateAdapter.notifyDataSetChanged();
        } else {
            stateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, stateNames);
            stateSpinner.setAdapter(stateAdapter);
        }

        int selectedIndex = findStateIndex(states, getArguments().getString(STATE_EXTRA_KEY));
        stateSpinner.setSelection(selectedIndex);
    }

    /**
     * Returns the index of the first state whose name equals userState, or 0 when userState is
     * null or matches none. With names [A, B, C], "B" gives 1 and "Z" gives 0.
     */
    public final int findStateIndex(List<PState> states, @Nullable String userState) {
        if (userState != null) {
            for (int i = 0; i < states.size(); i++) {
                if (userState.equals(states.get(i).getName())) {
                    return i;
                }
            }
        }

        return 0;
    }

    private void onAddressConfirmed(DialogInterface dialogInterface, int which) {
        String stateName = null;

        // A single entry that is not the placeholder is normally the stored state shown before
        // setStates, and it becomes a PState carrying only its name. With the placeholder or no
        // entries, the state stays null.
        if(stateNames.size() == 1 && !stateNames.get(0).equals(getActivity().getString(R.string.select_a_state))) {
            stateName = stateNames.get(0);
        }

        PState updatedState = stateName != null ? new PState.Builder().name(stateName).build() : null;

        // Once states are loaded, the spinner's selected PState replaces the name-only one.
        // Example: stored state X with no list sends a PState named X; after setStates with three
        // states and the spinner on index 2, states.get(2) is sent.
        if(states != null && stateSpinner.getSelectedItemPosition() < states.size()) {
            updatedState = states.get(stateSpinner.getSelectedItemPosition());
        }

        profilePresenter.onAddressChanged(String.valueOf(streetOne.getText()),
                String.valueOf(streetTwo.getText()),
                String.valueOf(suburb.getText()),
                String.valueOf(cityView.getText()),
                updatedState);

        dismiss();
    }

    /**
     * Cancel only dismisses; the presenter is not notified.
     */
    private void onAddressCancelled(DialogInterface dialogInterface, int which) {
        dismiss();
    }
}
