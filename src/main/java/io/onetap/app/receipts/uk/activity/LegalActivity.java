/*
 * Lists legal document titles from one string array and, on a tap, opens the matching link from a
 * second array. Each tap first tracks the title, then gives the presenter the link. The presenter
 * calls back openLink, which hands the link to the navigator. Errors shown through showError are
 * also tracked as Info notifications.
 */
package io.onetap.app.receipts.uk.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.LegalComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.LegalPresenter;
import io.onetap.app.receipts.uk.mvp.view.LegalMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;

import javax.inject.Inject;

/**
 * Lists the legal documents; a tapped one is tracked and opened in the browser.
 */
public class LegalActivity extends BaseActivity<LegalComponent> implements LegalMvpView {

    @Inject public LegalPresenter presenter;
    @Inject public Navigator navigator;

    public LegalComponent component;

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plusLegal(new ActivityModule(this));
        component.inject(this);
    }

    @Override public LegalComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The two arrays are matched by index, so they must keep the same order and length; a
        // links array shorter than the titles would throw when a title past its end is tapped.
        final String[] titles = getResources().getStringArray(R.array.legal_document_titles);
        final String[] links = getResources().getStringArray(R.array.legal_document_links);
        ListView list = findViewById(R.id.legal_list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.dialog_list_item, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The tracked value is the visible title, not the link.
            presenter.trackLegalReviewed(titles[position]);
            presenter.onOptionClick(links[position]);
        });
        presenter.bindView(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override public void openLink(String link) {
        navigator.viewUrl(link);
    }

    @Override public void showError(String message, String actionLabel, Runnable action) {
        super.showError(message, actionLabel, action);
        // The base class shows the message first; tracking it afterwards records the same text
        // under the label Info.
        presenter.trackNotification("Info", message);
    }
}
