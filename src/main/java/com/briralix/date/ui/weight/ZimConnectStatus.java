package com.briralix.date.ui.weight;

/**
 * Connection lifecycle states, from connecting through closed or canceled.
 */
public enum ZimConnectStatus {
        //正在连接
        Connecting,
        //连接成功
        Open,
        //正在关闭
        Closing,
        //已经关闭
        Closed,
        //已经取消
        Canceled

    }
