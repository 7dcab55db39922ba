package com.u8.sdk;

@Deprecated
public interface IAnalytics extends IPlugin{
	public final int PLUGIN_TYPE = Constants.PLUGIN_TYPE_ANALYTICS;
	//插件商	用户登陆
	public void login(String userId);
	
	//插件商	用户登出
	public void logout();
	
	//游戏	完成任务
	public void finishTask(String taskId);
	
	//游戏	开始任务
	public void startTask(String taskId, String taskName);
	
	//游戏	任务失败
	public void failTask(String taskId);
	
	//游戏	关卡开始
	public void startLevel(String levelName);
	
	//游戏	关卡失败
	public void failLevel(String levelName);
	
	//游戏	关卡完成
	public void finishLevel(String levelName);
	
	//游戏	充值
	public void pay(double completedAcc, int type);
	
	//游戏	购买
	public void buy(String item, int number, double Priceinvirtualcurrency);
	
	//游戏	使用
	public void use(String item, int number, double Priceinvirtualcurrency);
	
	//游戏	奖励
	public void bonus(String item, int number, double Priceinvirtualcurrency, int bonustype);
	
	//游戏	等级提升
	public void levelup(int level);
}
