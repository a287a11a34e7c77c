/*
 * Maps layout ids and root-view tags to the app's three binding classes. getDataBinder builds the
 * binding for a layout id, and getLayoutId turns a root tag such as "layout/activity_exam_0" into
 * that layout's id. Anything else gets null or 0, so an unlisted layout has no binding.
 */
package androidx.databinding;

import android.view.View;

import br.com.galnevio.bedside.app.R;
import br.com.galnevio.bedside.app.databinding.ActivityExamBinding;
import br.com.galnevio.bedside.app.databinding.ActivityLoginBinding;
import br.com.galnevio.bedside.app.databinding.ActivityRegisterBinding;

/**
 * The mapper DataBindingUtil creates: maps each bound layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Compares against each known layout in turn; an unknown id falls through to null.
    if (layoutId == R.layout.activity_login) {
      return new ActivityLoginBinding(component, view);
    } else if (layoutId == R.layout.activity_register) {
      return new ActivityRegisterBinding(component, view);
    } else if (layoutId == R.layout.activity_exam) {
      return new ActivityExamBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the bound layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/activity_exam_0":
        return R.layout.activity_exam;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
