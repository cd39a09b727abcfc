package com.briralix.date.model.entity;

/**
 * Result type of ZimGirlZimLoadModel.load; nothing reads a member of it.
 */
public class ZimGirlData {
}
