package com.briralix.date.ui.entity;

/**
 * A real anchor behind a virtual one (data of /api/video/real/anchor); nothing reads its members.
 */
public class ZimRealAnchorEntity {
}
