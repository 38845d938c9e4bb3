package com.calsato.vew;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FieldErrorLabelTest {

  @Test
  public void errorMovesToTheNextFailingField() {
    Context context = RuntimeEnvironment.getApplication();
    ConstraintLayout form = new ConstraintLayout(context);
    EditText email = field(context, form);
    EditText password = field(context, form);
    FieldErrorLabel label = new FieldErrorLabel(form);

    label.show(email, "Invalid e-mail");
    TextView error = (TextView) form.getChildAt(2);
    assertAnchoredTo(email, error);

    label.show(password, "Too short");
    assertEquals(3, form.getChildCount());
    assertEquals("*Too short", error.getText().toString());
    assertAnchoredTo(password, error);
    assertEquals(View.VISIBLE, error.getVisibility());
  }

  private static EditText field(Context context, ConstraintLayout form) {
    EditText field = new EditText(context);
    field.setId(View.generateViewId());
    form.addView(field);
    return field;
  }

  private static void assertAnchoredTo(View field, TextView error) {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) error.getLayoutParams();
    assertEquals(field.getId(), params.topToTop);
    assertEquals(field.getId(), params.endToEnd);
  }
}
