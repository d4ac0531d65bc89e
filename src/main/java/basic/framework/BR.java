package basic.framework;

/**
 * Binding variable ids of the framework's layouts; 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;

    public static final int handler = 1;
}
