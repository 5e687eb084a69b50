package com.belletra.jsbc.d;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{

  final RedeemDialog dialog;

  CancelClickListener(RedeemDialog dialog)
  {
    super();
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface d, int which)
  {
    dialog.forceDialogShowing(d, true);
    dialog.dialogOpen = false;
  }
}
