/*
 * Holds the register screen's user name, two password wrappers, register button and progress bar,
 * all found once in the constructor. Nothing is bound or observed, so the overridden binding
 * callbacks do nothing.
 */
package br.com.galnevio.bedside.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.galnevio.bedside.app.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/activity_register: the views with an id, without variables.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Here username is a TextInputLayout, while ActivityLoginBinding types the same id as an
   * AutoCompleteTextView; code moving between the screens must not assume one type.
   */
  @NonNull
  public final TextInputLayout username;

  @NonNull
  public final TextInputLayout firstPassword;

  @NonNull
  public final TextInputLayout secondPassword;

  @NonNull
  public final Button register;

  @NonNull
  public final ProgressBar loading;

  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, matching onFieldChange and hasPendingBindings always answering false.
    super(bindingComponent, root, 0);
    this.username = root.findViewById(R.id.username);
    this.firstPassword = root.findViewById(R.id.first_password);
    this.secondPassword = root.findViewById(R.id.second_password);
    this.register = root.findViewById(R.id.register);
    this.loading = root.findViewById(R.id.loading);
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
