/*
 * Shows the income tax layout with a toolbar whose navigation button finishes the screen; besides
 * building its component it holds no logic.
 */
package io.onetap.app.receipts.uk.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.IncomeTaxComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

/**
 * Income tax information screen opened from Settings.
 */
public class IncomeTaxActivity extends BaseActivity<IncomeTaxComponent> {

    public IncomeTaxComponent component;

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        // Kept so getComponent can hand it out; it stays null until this method runs.
        component = appComponent.plusIncomeTax(new ActivityModule(this));
        component.inject(this);
    }

    @Override public IncomeTaxComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
