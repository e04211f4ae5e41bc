/*
 * Maps message type codes from Message to the Strategy that opens the matching page, through one
 * eagerly created shared factory whose strategy instances are reused for every call.
 */
package com.garvevex.qns.user.strategy;

import com.garvevex.qns.user.constant.Message;

import java.util.HashMap;
import java.util.Map;

public class StrategyFactory {

    private static StrategyFactory strategyFactory = new StrategyFactory();

    private static Map<Integer,Strategy> messageMap = new HashMap<>();

    static {
        messageMap.put(Message.BATCH.getType(),new BatchStrategy());
        messageMap.put(Message.ORDER.getType(),new OrderStrategy());
        messageMap.put(Message.ALARM.getType(),new AlarmStrategy());
        messageMap.put(Message.BREEDING_RECORD.getType(),new BreedingStrategy());
    }

    public Strategy creator(int type){
        // Returns null for any type code other than the four registered above, so callers must
        // check the result before calling toPage.
        return messageMap.get(type);
    }

    public static StrategyFactory getInstance(){
        return strategyFactory;
    }

}
