/*
 * Holds the login screen's button, user name and password inputs and progress bar, looked up once
 * from the inflated root. With no variables, every binding callback is a no-op.
 */
package br.com.galnevio.bedside.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.galnevio.bedside.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/activity_login: the views with an id, without variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AutoCompleteTextView username;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar loading;

  public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.login = root.findViewById(R.id.login);
    // The ids username and loading also exist in the register layout with other view types. Each
    // binding searches only its own root, so the shared names do not collide.
    this.username = root.findViewById(R.id.username);
    this.password = root.findViewById(R.id.password);
    this.loading = root.findViewById(R.id.loading);
    // Ties this binding to the root view after every field is set.
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
