// Stand-in for the store's in-app billing purchase screen: always answers unpaid.
package bs.billing.bill;

import android.app.Activity;
import android.os.Bundle;

public class BillingService extends Activity {
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setResult(RESULT_CANCELED);
		finish();
	}
}
