/*
 * Part of the backend stand-in (see Backend): the endpoints of the wallet: integral, flow orders and settlements.
 */
package backend;

class WalletRoutes {
    static void install(Backend backend) {
    }
}
