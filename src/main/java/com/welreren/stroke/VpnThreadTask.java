/*
 * Runnable that performs one operation on an UltraVPNThread, chosen by an integer action code
 * fixed at construction.
 */
package com.welreren.stroke;

public final class VpnThreadTask implements Runnable {

    public final int action;
    public final UltraVPNThread thread;

    public VpnThreadTask(UltraVPNThread worker, int action) {
        this.action = action;
        this.thread = worker;
    }

    @Override
    public final void run() {
        // 0 runs the start action, 1 stops the thread, and any other code runs the default action.
        switch (this.action) {
            case 0 :
                UltraVPNThread.runStartAction(this.thread);
                return;
            case 1 :
                this.thread.stop();
                return;
            default :
                UltraVPNThread.runDefaultAction(this.thread);
                return;
        }
    }
}
