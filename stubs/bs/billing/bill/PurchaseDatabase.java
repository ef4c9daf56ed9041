// Stand-in for the billing sample's PurchaseDatabase: a type only.
package bs.billing.bill;

public class PurchaseDatabase {
}
