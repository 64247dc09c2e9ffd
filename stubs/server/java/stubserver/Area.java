package stubserver;

/** One part of the back office: registers its paths on the router and answers them from the data. */
public interface Area {
    void register(Router r, Data d);
}
