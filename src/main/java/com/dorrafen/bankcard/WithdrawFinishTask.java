/*
 * Run after a delay by the withdrawal result page: dismisses the blocking dialog and finishes the
 * activity unless it is already finishing.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialogs;

final class WithdrawFinishTask implements Runnable
{
    private WithdrawResultPage owner;

    WithdrawFinishTask(WithdrawResultPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        ProgressDialogs.dismissBlockingDialog();

        if (! owner.activity.isFinishing())
        {
            owner.activity.finish();
        }
    }
}
