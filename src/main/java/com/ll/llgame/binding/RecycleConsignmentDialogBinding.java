/*
 * Binds the recycle-consignment dialog: a required-field tip, an area edit field, a
 * second-password edit field, and cancel and confirm buttons under a FrameLayout root. inflate
 * creates the dialog layout and passes its root to bind. bind finds each child by ID and returns
 * the binding only when all five exist. Otherwise it throws, naming the first absent ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class RecycleConsignmentDialogBinding {
  private final FrameLayout rootView;

  public final TextView consignmentTip;

  public final EditText areaEdit;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public final EditText secondPasswordEdit;

  private RecycleConsignmentDialogBinding(FrameLayout rootView,
      TextView consignmentTip, EditText areaEdit, TextView cancelButton,
      TextView confirmButton, EditText secondPasswordEdit) {
    this.rootView = rootView;
    this.consignmentTip = consignmentTip;
    this.areaEdit = areaEdit;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.secondPasswordEdit = secondPasswordEdit;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecycleConsignmentDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that the root is returned; attachment
    // is done by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_recycle_cosignment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecycleConsignmentDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, and the fixed
    // order decides which ID is reported if several are absent.
    missingId: {
      id = R.id.consignment_must_edit_tip;
      TextView consignmentTip = (TextView) rootView.findViewById(id);
      if (consignmentTip == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_area;
      EditText areaEdit = (EditText) rootView.findViewById(id);
      if (areaEdit == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_confirm;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_second_password;
      EditText secondPasswordEdit = (EditText) rootView.findViewById(id);
      if (secondPasswordEdit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of the wrong
      // type fails with ClassCastException, not the missing-ID error.
      return new RecycleConsignmentDialogBinding((FrameLayout) rootView, consignmentTip, areaEdit,
          cancelButton, confirmButton, secondPasswordEdit);
    }
    // For example, a layout lacking the confirm button reports recycle_consignment_confirm even if
    // the second-password field is also absent, since confirm is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
