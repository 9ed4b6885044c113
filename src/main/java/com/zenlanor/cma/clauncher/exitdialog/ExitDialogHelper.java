package com.zenlanor.cma.clauncher.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.theme.v53a18f15e4c3f4584441c483.R;

public final class ExitDialogHelper {

	public static void showExitDialog(Context context, ExitCallback callback) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();

		View exitDialog = View.inflate(context, R.layout.exit_dialog, null);

		int width = ScreenUtils.getScreenWidth(context);
		ImageView adView = (ImageView) exitDialog.findViewById(R.id.iv_background);

		TextView quitTextView = (TextView) exitDialog.findViewById(R.id.bt_quit);
		TextView moreTextView = (TextView) exitDialog.findViewById(R.id.bt_get_more_theme);
		ViewGroup.LayoutParams params2 = adView.getLayoutParams();
		// Integer division after the cast, so a 1080-pixel screen gives 1047 / 2 = 523, half the
		// dialog's width.
		params2.height = (int) (0.97f * width) / 2;

		// Only the quit button receives the callback.
		quitTextView.setOnClickListener(new QuitClickListener(dialog, context, callback));
		moreTextView.setOnClickListener(new MoreThemeClickListener(dialog, context));

		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		// The window is a square 97% of the screen width on each side, centred.
		layoutParams.width = (int) (0.97f * width);
		layoutParams.height = (int) (0.97f * width);
		window.setAttributes(layoutParams);
		dialog.show();

		// 注意此处要放在show之后
		dialog.setContentView(exitDialog);
		String currentPkgName = context.getPackageName();
	}
}
