/*
 * Part of the backend stand-in (see Backend): the endpoints of goods out: orders, shipping and outbound bills.
 */
package backend;

class OutStockRoutes {
    static void install(Backend backend) {
    }
}
