package io.onetap.app.receipts.uk.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;

/**
 * Base {@link Fragment} with provided basic dependency injection helpers.
 */
public abstract class BaseFragment<C> extends Fragment {

  /**
   * Injects dependencies into a fragment using provided {@link ApplicationComponent}.
   */
  public abstract void injectDependencies(ApplicationComponent application);

  /**
   * Returns the component that was used to inject dependencies in the fragment.
   */
  public abstract C getComponent();

  /**
   * Dependencies are injected here, before onCreateView, so subclasses can use injected fields
   * while building their views.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity's application must be a ReceiptsApplication, or this cast throws.
    ApplicationComponent component = ((ReceiptsApplication) getActivity().getApplication())
        .component;
    injectDependencies(component);
  }

}
