package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.box.BoxConst;

/**
 * Base of the box's business classes: the maker's service address and the box's SD card folders.
 */
public class BoxBo implements BoxConst {

    /**
     * The maker's service, read from the setting "jalnoren.host" (an address on this machine, e.g.
     * the one the service stand-in sets), ending with "/".
     */
    public static final String HOST = System.getProperty("jalnoren.host", "http://localhost/");

    /**
     * Where the service's files are downloaded from: HOST_PRE + file name.
     */
    public static final String HOST_PRE = HOST + "img/";
}
