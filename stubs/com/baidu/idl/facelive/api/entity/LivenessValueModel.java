/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): the liveness actions and
 * score threshold.
 */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<LivenessTypeEnum> actionList = new ArrayList<>();
    public float livenessScore;
    public int actionRandomNumber;
}
