/*
 * Holds direct references to the fourteen views of the exam screen that carry an id, looked up
 * once from the inflated root in the constructor. It has no variables and no observed fields, so
 * every binding callback below does nothing and reports nothing pending.
 */
package br.com.galnevio.bedside.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.galnevio.bedside.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/activity_exam: the views with an id, without variables.
 */
public class ActivityExamBinding extends ViewDataBinding {
  /**
   * Ten of the form fields are held as TextInputLayout wrappers. painScaleValue, respFreqValue and
   * awarenessValue are held as the TextInputEditText itself, so callers reach their text by
   * different routes.
   */
  @NonNull
  public final TextInputLayout treatmentIdValue;

  @NonNull
  public final TextInputLayout examDateValue;

  @NonNull
  public final TextInputLayout temperatureValue;

  @NonNull
  public final TextInputLayout pasValue;

  @NonNull
  public final TextInputLayout padValue;

  @NonNull
  public final TextInputLayout pamValue;

  @NonNull
  public final TextInputLayout oximetryValue;

  @NonNull
  public final TextInputLayout freqOximetryValue;

  @NonNull
  public final TextInputLayout patientValue;

  @NonNull
  public final TextInputLayout birthdayValue;

  @NonNull
  public final TextInputEditText painScaleValue;

  @NonNull
  public final TextInputEditText respFreqValue;

  @NonNull
  public final TextInputEditText awarenessValue;

  @NonNull
  public final Button confirmExam;

  public ActivityExamBinding(DataBindingComponent bindingComponent, View root) {
    // The third argument is the count of observed local fields; zero matches onFieldChange always
    // answering false.
    super(bindingComponent, root, 0);
    // Each lookup assigns the result of findViewById straight to a typed field. The layout must
    // hold every id with a matching view type; otherwise a field ends up null despite @NonNull, or
    // construction fails with ClassCastException.
    this.treatmentIdValue = root.findViewById(R.id.treatment_id_value);
    this.examDateValue = root.findViewById(R.id.exam_date_value);
    this.temperatureValue = root.findViewById(R.id.temperature_value);
    this.pasValue = root.findViewById(R.id.pas_value);
    this.padValue = root.findViewById(R.id.pad_value);
    this.pamValue = root.findViewById(R.id.pam_value);
    this.oximetryValue = root.findViewById(R.id.oximetry_value);
    this.freqOximetryValue = root.findViewById(R.id.freq_oximetry_value);
    this.patientValue = root.findViewById(R.id.patient_value);
    this.birthdayValue = root.findViewById(R.id.birthday_value);
    this.painScaleValue = root.findViewById(R.id.pain_scale_value);
    this.respFreqValue = root.findViewById(R.id.resp_freq_value);
    this.awarenessValue = root.findViewById(R.id.awareness_value);
    this.confirmExam = root.findViewById(R.id.confirm_exam);
    // Records this binding on the root view so it can later be found from the view.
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
