/*
 * Part of the backend stand-in (see Backend): the endpoints of stocktake, supplements, initial stock-in, dispatch and store adjust.
 */
package backend;

class StocktakeRoutes {
    static void install(Backend backend) {
    }
}
