/*
 * Adds nothing to BaseEntity, so a reply read into it exposes only status and msg.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

public class HomeworkScoreEntity extends BaseEntity {
}
