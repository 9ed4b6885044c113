/*
 * Builds and shows an exit dialog sized from the screen width, with a quit button and a button
 * that opens a market search for launcher themes. The dialog is shown first, then its window is
 * resized to a centered square, and only then does the inflated layout become its content. Both
 * listeners dismiss the shared dialog before acting, and quitting hands control back through
 * ExitCallback.
 */
package com.zenlanor.cma.clauncher.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
		ViewGroup.LayoutParams adParams = adView.getLayoutParams();
		// The cast happens before halving, so a 1080 px screen gives 1047 px and then 523 px. This
		// is half the window side. The params object is edited in place and takes effect when the
		// view is laid out.
		adParams.height = (int) (0.97f * width) / 2;

		quitTextView.setOnClickListener(new QuitClickListener(dialog, context, callback));
		moreTextView.setOnClickListener(new MoreThemeClickListener(dialog, context));

		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		// The window is a square at 97% of screen width, for example 1047 x 1047 on a 1080 px
		// screen.
		layoutParams.width = (int) (0.97f * width);
		layoutParams.height = (int) (0.97f * width);
		window.setAttributes(layoutParams);

		// 注意此处要放在show之后
		dialog.setContentView(exitDialog);
		String currentPkgName = context.getPackageName();
	}

	/**
	 * Runs after the dialog is dismissed when quit is tapped, and must be non-null or the click
	 * throws.
	 */
	public interface ExitCallback {
		void onExit();
	}

	private static final class ScreenUtils {
		/**
		 * Width in pixels for the current configuration, so rotating the device changes the
		 * result.
		 */
		static int getScreenWidth(Context context) {
			return context.getResources().getDisplayMetrics().widthPixels;
		}
	}

	private static final class QuitClickListener implements View.OnClickListener {
		private final AlertDialog dialog;
		private final ExitCallback callback;

		QuitClickListener(AlertDialog dialog, Context context, ExitCallback callback) {
			this.dialog = dialog;
			this.callback = callback;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			callback.onExit();
		}
	}

	private static final class MoreThemeClickListener implements View.OnClickListener {
		private final AlertDialog dialog;
		private final Context context;

		MoreThemeClickListener(AlertDialog dialog, Context context) {
			this.dialog = dialog;
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=launcher+theme")));
		}
	}
}
