package com.dratavex.nativeload.vivo;

public class NativeLoader {

    private static final String LIBRARY_NAME = "mcmnq";

    public static final boolean loadNativeLibrary(){
        try{
            System.loadLibrary(LIBRARY_NAME);
            return true;
        }catch(Exception | UnsatisfiedLinkError ex){
            ex.printStackTrace();
            return false;
        }
    }
    public static native int b();

    // Returns the value computed by the native library, or 0 if it could not be loaded.
    public static int getNum() {
        // Repeated calls are cheap, because loading an already loaded library again is ignored.
        return loadNativeLibrary() ? a("vnTeM7c86vUEm8moh") : 0;
    }
    public static native int a(String str);

}
