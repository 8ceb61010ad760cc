package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the two view fields of CovidTestNotifyFragment from an inflated layout and clears them
 * again on unbind.
 */
public class CovidTestNotifyFragment_ViewBinding implements Unbinder {
  private CovidTestNotifyFragment target;

  @UiThread
  public CovidTestNotifyFragment_ViewBinding(CovidTestNotifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and quotes
    // the field name in the message.
    target.contactWhatsapp = Utils.findRequiredViewAsType(source, R.id.contact_whatsapp, "field 'contactWhatsapp'", Button.class);
    target.contactoEstrechoLink = Utils.findRequiredViewAsType(source, R.id.contacto_estrecho_link, "field 'contactoEstrechoLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovidTestNotifyFragment target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactWhatsapp = null;
    target.contactoEstrechoLink = null;
  }
}
