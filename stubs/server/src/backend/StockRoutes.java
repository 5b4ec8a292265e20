/*
 * Part of the backend stand-in (see Backend): the endpoints of dealer bills, stock, sub-stores and trace.
 */
package backend;

class StockRoutes {
    static void install(Backend backend) {
    }
}
