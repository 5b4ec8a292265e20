/*
 * Part of the backend stand-in (see Backend): the endpoints of goods in: orders, receiving and inbound bills.
 */
package backend;

class InStockRoutes {
    static void install(Backend backend) {
    }
}
